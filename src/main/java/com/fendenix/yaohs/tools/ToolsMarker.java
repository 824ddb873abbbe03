/*
 * An empty marker interface that declares no methods.
 */
package com.fendenix.yaohs.tools;

public interface ToolsMarker {
}
