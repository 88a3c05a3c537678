/*
 * Inflates the cake detail layout in a bare activity with a WholeCakeDetailViewModel built by
 * hand, so the binding runs without its fragment. The quantity text starts at 1; a backButton
 * click then goes through the binding to the view model, raising getQuantity to 2, and
 * executePendingBindings carries the change back to textView2.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.repository.MenuRepository;
import di.ApiServiceFactory;
import testsupport.AppTest;

/** The generated-binding glue: DataBindingUtil finds the layout's binding, which shows and calls the view model. */
public class WholeCakeDetailBindingTest extends AppTest {

    @Test
    public void bindingShowsViewModelValueAndSendsClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is set before inflating so the layout's theme attributes resolve.
        activity.setTheme(R.style.AppTheme);
        AbstractWholeCakeDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_whole_cake_detail, null, false);
        WholeCakeDetailViewModel viewModel = new WholeCakeDetailViewModel(new MenuRepository(ApiServiceFactory.create()), activity.getApplication());
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("1", binding.textView2.getText().toString());

        binding.backButton.performClick();
        idle();
        binding.executePendingBindings();

        assertEquals(2, viewModel.getQuantity());
        assertEquals("2", binding.textView2.getText().toString());
    }
}
