/*
 * Binds the tabs_layout layout, a LinearLayout root holding two LinearLayouts, a TabLayout, two
 * ImageViews and a ViewPager. bind finds these six children by ID and throws on the first one
 * missing. The seventh field, imagePickerDialog, is the root itself rather than a looked-up child.
 * inflate builds the tree and passes its root to bind.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLL;

  @NonNull
  public final TabLayout customTabLayout;

  /**
   * This is the same object as the private root, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final LinearLayout imagePickerDialog;

  @NonNull
  public final ImageView tabsLayoutImvClose;

  @NonNull
  public final ImageView tabsLayoutImvDelete;

  @NonNull
  public final LinearLayout tabsLayoutImvSend;

  @NonNull
  public final ViewPager tabsViewPager;

  private TabsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLL,
      @NonNull TabLayout customTabLayout, @NonNull LinearLayout imagePickerDialog,
      @NonNull ImageView tabsLayoutImvClose, @NonNull ImageView tabsLayoutImvDelete,
      @NonNull LinearLayout tabsLayoutImvSend, @NonNull ViewPager tabsViewPager) {
    this.rootView = rootView;
    this.btnLL = btnLL;
    this.customTabLayout = customTabLayout;
    this.imagePickerDialog = imagePickerDialog;
    this.tabsLayoutImvClose = tabsLayoutImvClose;
    this.tabsLayoutImvDelete = tabsLayoutImvDelete;
    this.tabsLayoutImvSend = tabsLayoutImvSend;
    this.tabsViewPager = tabsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The view joins the parent through
    // addView below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.tabs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The break target: any failed lookup jumps past the return to the error path, with id still
    // naming the view that was missing.
    missingId: {
      id = R.id.btnLL;
      LinearLayout btnLL = ViewBindings.findChildViewById(rootView, id);
      if (btnLL == null) {
        break missingId;
      }

      id = R.id.customTabLayout;
      TabLayout customTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTabLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root is cast to LinearLayout, which throws
      // ClassCastException for another root type. The root could not be found through
      // findChildViewById anyway, because that only searches below the root.
      LinearLayout imagePickerDialog = (LinearLayout) rootView;

      id = R.id.tabsLayout_imvClose;
      ImageView tabsLayoutImvClose = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayoutImvClose == null) {
        break missingId;
      }

      id = R.id.tabsLayout_imvDelete;
      ImageView tabsLayoutImvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayoutImvDelete == null) {
        break missingId;
      }

      id = R.id.tabsLayout_imvSend;
      // This ID is looked up as a LinearLayout. The generic result is cast at this assignment, so
      // the layout element with this ID must be a LinearLayout or a subclass, or a
      // ClassCastException is thrown.
      LinearLayout tabsLayoutImvSend = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayoutImvSend == null) {
        break missingId;
      }

      id = R.id.tabsViewPager;
      ViewPager tabsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabsViewPager == null) {
        break missingId;
      }

      return new TabsLayoutBinding((LinearLayout) rootView, btnLL, customTabLayout,
          imagePickerDialog, tabsLayoutImvClose, tabsLayoutImvDelete, tabsLayoutImvSend,
          tabsViewPager);
    }
    // For example, a layout without tabsViewPager passes the first five lookups and reports only
    // that ID. The views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
