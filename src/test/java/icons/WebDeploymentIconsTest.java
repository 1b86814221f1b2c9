/*
 * Reads every public field of WebDeploymentIcons statically and asserts each holds an Icon,
 * failing under the field's name.
 */
package icons;

import java.lang.reflect.Field;
import javax.swing.Icon;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class WebDeploymentIconsTest {

  @Test
  public void everyConstantIsLoaded() throws Exception {
    for (Field field : WebDeploymentIcons.class.getFields()) {
      assertNotNull(field.getName(), (Icon)field.get(null));
    }
  }
}
