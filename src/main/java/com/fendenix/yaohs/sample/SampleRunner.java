/*
 * Standalone static and instance methods with no shared state, each doing one of five things:
 * printing a greeting, returning the current time, raising a wrapped failure, comparing successive
 * clock readings, or running an empty loop. Methods in the same group have identical bodies, and
 * none of them calls another.
 */
package com.fendenix.yaohs.sample;

import java.util.Date;

public class SampleRunner {
    /**
     * args is never read; the method only prints a fixed greeting to standard output.
     */
    public static void sayHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes arguments in the shape a main method would, yet ignores them entirely.
     */
    public static void sayHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new Date holding the current wall-clock time, so two calls can differ by
     * a millisecond or more.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    /**
     * Date is mutable, but each caller gets its own instance, so changing one returned value does
     * not affect later calls.
     */
    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void throwFailureOne() {
        try {
            // The checked Exception is always thrown and caught at once, then rethrown unchecked,
            // so callers need no throws clause and the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping a cause this way gives the RuntimeException the message
            // java.lang.Exception: Failed, because that constructor uses the cause's toString as
            // its message.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    public void checkClockOne() {
        // t1 is one clock reading, but each branch test reads the clock again. For example, with
        // t1 = 1000, the first test reads 1000 (not less) and the second reads 1001 (not equal),
        // so it reports time moving forward even though the first comparison saw no change.
        long t1 = System.currentTimeMillis();
        // The less-than branch can fire because currentTimeMillis follows the wall clock, which
        // can be set backwards.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t1)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * There is no finally block and nothing is logged, so the wrapped exception reaches the caller
     * unchanged.
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The returned time has millisecond precision; anything finer from the system clock is
     * dropped.
     */
    public Date getCurrentDateSix() {
        return new Date();
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void checkClockTwo() {
        // t2 is a local variable, so concurrent calls on one object do not interfere with each
        // other.
        long t2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t2) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t2)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Catching Exception here also covers the thrown instance's own type, so control always
     * reaches the rethrow.
     */
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Which message prints depends only on how the clock moves between the three reads, not on any
     * object state.
     */
    public void checkClockThree() {
        long t3 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t3) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t3)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On a coarse clock both later reads can equal t4, which prints that time stood still.
     */
    public void checkClockFour() {
        long t4 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t4) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t4)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The equality test uses a fresh reading, so the equal and less-than cases are decided on
     * different values.
     */
    public void checkClockFive() {
        long t5 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t5) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t5)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
        long t6 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t6) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t6)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockSeven() {
        long t7 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t7) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t7)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockEight() {
        long t8 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t8) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t8)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClockNine() {
        long t9 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t9) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t9)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * The cause stays attached, so getCause on the caught RuntimeException returns the original
     * Exception.
     */
    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTen() {
        long t10 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t10) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t10)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwFailureThirteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nothing is cached; each call asks the clock again.
     */
    public Date getCurrentDateNine() {
        return new Date();
    }

    public void checkClockEleven() {
        long t11 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t11) System.out.println("Time travelling, woo hoo!");
        else if(System.currentTimeMillis() == t11)  System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date getCurrentDateTen() {
        return new Date();
    }

    /**
     * Callers that catch RuntimeException can handle every throwFailure method in the same way.
     */
    public void throwFailureFourteen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * i counts from 0 to 9 with an empty body, so the method has no observable effect and returns
     * nothing.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * i is scoped to the loop and ends at 10 when the condition fails.
     */
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopEleven() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwelve() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThirteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopFourteen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The same ten-pass empty loop; it reads and writes no field and produces no output.
     */
    public void spinLoopFifteen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
