/*
 * Empty type; SignInView only tests references of it against null.
 */
package com.fendenix.yaohs.main.page_min.signIn;

public final class SignInInfo {}
