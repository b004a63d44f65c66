package app.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.quabefen.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A first-commit view binding inflates its layout from the compiled resources and binds every view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {
  @Test
  public void settingBindingInflatesItsLayout() {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    SettingBinding binding = SettingBinding.inflate(inflater);
    assertNotNull(binding.settingToolbar);
    assertNotNull(binding.versionValue);
    assertSame(binding.mainLayout, binding.getRoot());
  }
}
