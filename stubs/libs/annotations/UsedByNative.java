// Stand-in for the AliVC IM SDK's annotation of the same name: marks a type the native engine reaches; no effect here.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UsedByNative {
}
