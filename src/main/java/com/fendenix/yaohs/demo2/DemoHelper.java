/*
 * Holds fixed-behavior helpers. The static methods print a greeting. The instance methods compare
 * successive readings of the system wall clock, return the current time as a Date, always throw a
 * wrapped checked exception, or run an empty ten-step loop. The class has no fields, so calls
 * share no state and can be made in any order on any instance. Methods that differ only in their
 * numeric suffix have identical bodies, so a change to one behavior must be repeated in every
 * numbered copy.
 */
package com.fendenix.yaohs.demo2;

import java.util.Date;

public class DemoHelper {

    /**
     * Ignores args entirely, so null or an empty array still prints Hello followed by the platform
     * line separator.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same body as the other printHello methods, only written on one line.
     */
    public static void printHello4(String[] args) { System.out.println("Hello"); }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] args) { System.out.println("Hello"); }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one baseline reading, then each branch condition reads the clock again, so the two
     * comparisons use two different later readings rather than one.
     */
    public void checkClockDirection1() {
        // Wall-clock milliseconds since the epoch. The system can set this clock back, and that is
        // the only way the first branch is reached.
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new mutable Date holding the time of construction in milliseconds, so
     * a caller can change the returned object without affecting later calls.
     */
    public Date currentDate1(){
        return new Date();
    }

    public void checkClockDirection2() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: every call ends in a RuntimeException.
     */
    public void throwFailure1() {
        try {
            // The checked Exception is thrown and caught in the same method, so the method needs
            // no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original is kept as getCause(), so the thrown message is the cause's toString,
            // "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * Same body as checkClockDirection1. One call's outcome does not predict the next, since every
     * call takes fresh clock readings.
     */
    public void checkClockDirection3() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a distinct Date per call. Two results are equal only when both were made in the same
     * millisecond.
     */
    public Date currentDate2() {
        return new Date();
    }

    public void checkClockDirection4() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Same wrap-and-throw body as throwFailure1. Callers that want the "Failed" text must read it
     * from getCause().
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection5() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkClockDirection6() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same three-reading comparison as the other checkClockDirection methods. It prints exactly
     * one of the three messages per call.
     */
    public void checkClockDirection7() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection8() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection9() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection10() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like every currentDate variant, it reads the clock at the moment of the call rather than
     * caching a value.
     */
    public Date currentDate7() {
        return new Date();
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection11() {
        long current = System.currentTimeMillis();

        if (System.currentTimeMillis() < current) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == current) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to throwFailure1. A caller catching Exception also catches this, since
     * RuntimeException is a subclass.
     */
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The counter i runs from 0 to 9 and is then discarded. The loop has no body, touches no
     * fields and produces no output or return value, so calling it changes no state.
     */
    public void spinLoop1() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i<10;i++) {
        }
    }

    /**
     * Same empty ten-step loop as spinLoop1, with no observable effect to preserve when editing.
     */
    public void spinLoop3() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 0; i<10;i++) {
        }
    }

    public void spinLoop10() {
        for (int i = 0; i<10;i++) {
        }
    }
}
