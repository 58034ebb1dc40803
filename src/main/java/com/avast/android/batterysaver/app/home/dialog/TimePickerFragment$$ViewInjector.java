package com.avast.android.batterysaver.app.home.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.widget.DashboardDialogTabView;
import com.avast.android.batterysaver.widget.StyledTimePicker;

/**
 * Fills each view field of TimePickerFragment by id in inject and clears the same fields in reset.
 */
public class TimePickerFragment$$ViewInjector<T extends TimePickerFragment>
    implements ButterKnife.Injector<T>
{

  public TimePickerFragment$$ViewInjector()
  {
  }

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each field takes two finder.a calls with the same id and description. The first call is on
    // source, the second on the view it returned, and only the second result is cast.
    View view = (View)finder.a(source, 0x7f0f015f, "field 'mTimePicker'");
    target.timePicker = (StyledTimePicker) finder.a(view, 0x7f0f015f, "field 'mTimePicker'");
    view = (View)finder.a(source, 0x7f0f015d, "field 'mTabFrom'");
    target.tabFrom = (DashboardDialogTabView) finder.a(view, 0x7f0f015d, "field 'mTabFrom'");
    view = (View)finder.a(source, 0x7f0f015e, "field 'mTabTo'");
    target.tabTo = (DashboardDialogTabView) finder.a(view, 0x7f0f015e, "field 'mTabTo'");
    view = (View)finder.a(source, 0x7f0f0160, "field 'mButtonCancel'");
    target.buttonCancel = (Button) finder.a(view, 0x7f0f0160, "field 'mButtonCancel'");
    view = (View)finder.a(source, 0x7f0f0161, "field 'mButtonConfirm'");
    target.buttonConfirm = (Button) finder.a(view, 0x7f0f0161, "field 'mButtonConfirm'");
    view = (View)finder.a(source, 0x7f0f015c, "field 'mTimePickerTitle'");
    target.timePickerTitle = (TextView) finder.a(view, 0x7f0f015c, "field 'mTimePickerTitle'");
  }

  @Override
  public void reset(T target)
  {
    // Every field assigned in inject is nulled here. Adding a field to one method requires adding
    // it to the other.
    target.timePicker = null;
    target.tabFrom = null;
    target.tabTo = null;
    target.buttonCancel = null;
    target.buttonConfirm = null;
    target.timePickerTitle = null;
  }

}
