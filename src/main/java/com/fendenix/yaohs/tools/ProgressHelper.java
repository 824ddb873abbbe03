package com.fendenix.yaohs.tools;

/**
 * Another name callers use for ShareHelper (its loading pop and file sharing).
 */
public abstract class ProgressHelper extends ShareHelper {
}
