// Stand-in for the AliVC IM SDK's annotation of the same name: marks generated bridge code; no effect here.
package codegen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GeneratedMarker {
}
