// Stand-in for the AliVC IM SDK's annotation of the same name: marks a class kept from shrinking; no effect here.
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
