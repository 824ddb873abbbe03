package com.fendenix.yaohs.tools;

/**
 * The name the picture pickers use for ImageEngineProvider: its Glide image engine, and (by
 * type) its sandbox file copying.
 */
public class SelectorEngine extends ImageEngineProvider {

    /**
     * Adds nothing of its own: type goes unchanged to ImageEngineProvider.
     */
    public SelectorEngine(int type) {
        super(type);
    }
}
