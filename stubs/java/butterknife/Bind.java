// Stand-in for ButterKnife 7's @Bind field annotation (absent from the ButterKnife 10 runtime in the
// build; the 7.0.1 jar would clash with it). The fields it marks are bound by the checked-in
// *_ViewBinding classes.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
