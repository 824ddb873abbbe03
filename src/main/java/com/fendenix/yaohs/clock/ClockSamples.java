/*
 * Groups standalone sample methods with no fields and no shared state, so they can be called in
 * any order on any instance. The Date getters each build a fresh java.util.Date from the current
 * clock. The report methods read System.currentTimeMillis several times and print one of three
 * lines. The throw methods wrap a checked Exception in an unchecked RuntimeException, the loop
 * methods count an int from 0 to 10, and the static print methods write Hello to standard output.
 */
package com.fendenix.yaohs.clock;

import java.util.Date;

public class ClockSamples {

    /**
     * Each call returns a new mutable Date holding the time of construction, so calling setTime on
     * one result does not change dates returned earlier or later; two calls in the same
     * millisecond return equal but distinct objects.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public Date getNowDate() {
        return new Date();
    }

    public Date getSystemDate() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getCreationDate() {
        return new Date();
    }

    public Date getRefreshDate() {
        return new Date();
    }

    public Date getServerDate() {
        return new Date();
    }

    public Date getBaseDate() {
        return new Date();
    }

    public Date getSnapshotDate() {
        return new Date();
    }

    /**
     * Prints exactly one line per call, chosen by comparing up to three separate clock readings
     * rather than one pair.
     */
    public void reportTimeState() {
        // First reading, kept as the reference for both later comparisons.
        long now = System.currentTimeMillis();
        // A second reading earlier than the first, for example 999 after 1000, appears only if the
        // wall clock was set back between the calls, since currentTimeMillis follows system time
        // and is not monotonic.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            // Reached when a third reading equals the first, which is common because consecutive
            // calls usually fall within the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Reached when the third reading is later than the first, as with readings 1000, 1000,
            // 1001, where the equality test already took its own newer reading.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading check and output as reportTimeState; which line appears depends only on
     * clock timing, never on instance state.
     */
    public void reportTimeProgress() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeFlow() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockMotion() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockStatus() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockOrder() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockDrift() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeTravel() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockTick() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing: the checked Exception is thrown and caught inside the same method
     * and rethrown wrapped, so callers need no throws clause or catch.
     */
    public void throwWrappedError() {
        try {
            // The message Failed stays on the wrapped exception and is reachable through
            // getCause().getMessage().
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause constructor sets the RuntimeException's own message to the cause's
            // toString, here java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves like throwWrappedError; stack traces differ only in the method frame name.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedProblem() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The chained, nested and runtime variants below follow the same pattern, each throwing a
     * RuntimeException whose cause is a fresh Exception.
     */
    public void throwChainedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwNestedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the body ten times and ends with i equal to 10; it returns nothing and touches no
     * field, so callers see no effect.
     */
    public void waitLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    /**
     * Static, so it is called without an instance; args is not read, so null or an empty array
     * gives the same Hello output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The start date is the current time at the call, not a stored value, so two calls return
     * different times once a millisecond has passed.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void tickLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same check again; the printed text is the only output, with no return value for a caller to
     * inspect.
     */
    public void reportClockCheck() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the same clock as getStartDate, so an end date fetched after a start date is not
     * earlier unless the system clock is set back.
     */
    public Date getEndDate() {
        return new Date();
    }

    public void churnLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public Date getUpdateDate() {
        return new Date();
    }

    public void repeatLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public void burnLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public void iterateLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public void runLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public Date getLocalDate() {
        return new Date();
    }

    /**
     * Same fixed ten-step count as waitLoop; the bound is a literal, so no argument or field
     * changes how long it runs.
     */
    public void pauseLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void stepLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void delayLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void cycleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Like the other loop variants it takes no parameters, so there is no empty, null or negative
     * input to handle.
     */
    public void emptyLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

}
