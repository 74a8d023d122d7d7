/*
 * Holds non-null references to the container layout's app bar, drawer, navigation view, toolbar
 * and content frame. inflate creates the tree and passes its root to bind, which resolves the five
 * ids in order and builds the instance only if all of them are found. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package zalvator.ixvatra.ae.databinding;

import zalvator.ixvatra.ae.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

public final class ActivityContainerBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final RelativeLayout appbar;

@NonNull
public final DrawerLayout containerDrawerLayout;

@NonNull
public final NavigationView containerNavigationView;

@NonNull
public final Toolbar containerToolbar;

@NonNull
public final FrameLayout fmContainer;

private ActivityContainerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appbar,
    @NonNull DrawerLayout containerDrawerLayout,
    @NonNull NavigationView containerNavigationView, @NonNull Toolbar containerToolbar,
    @NonNull FrameLayout fmContainer) {
  // The root is stored only here, unlike the child views, which bind finds by id.
  this.rootView = rootView;
  this.appbar = appbar;
  this.containerDrawerLayout = containerDrawerLayout;
  this.containerNavigationView = containerNavigationView;
  this.containerToolbar = containerToolbar;
  this.fmContainer = fmContainer;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent is given, so the root stays detached and gets no container layout params.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // When a parent is given it only supplies layout params here; adding happens below, and parent
  // must be non-null if attachToParent is true.
  View root = inflater.inflate(R.layout.activity_container, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityContainerBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.appbar;
    RelativeLayout appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar == null) {
      break missingId;
    }

    // The drawer is found below the root, and the root is cast to RelativeLayout, so the root
    // contains the DrawerLayout rather than being it.
    id = R.id.container_drawerLayout;
    DrawerLayout containerDrawerLayout = ViewBindings.findChildViewById(rootView, id);
    if (containerDrawerLayout == null) {
      break missingId;
    }

    id = R.id.container_navigationView;
    NavigationView containerNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (containerNavigationView == null) {
      break missingId;
    }

    id = R.id.container_toolbar;
    Toolbar containerToolbar = ViewBindings.findChildViewById(rootView, id);
    if (containerToolbar == null) {
      break missingId;
    }

    id = R.id.fmContainer;
    FrameLayout fmContainer = ViewBindings.findChildViewById(rootView, id);
    if (fmContainer == null) {
      break missingId;
    }

    // The root is cast only here, so a root that is not a RelativeLayout throws a
    // ClassCastException only after all five lookups have succeeded.
    return new ActivityContainerBinding((RelativeLayout) rootView, appbar, containerDrawerLayout,
        containerNavigationView, containerToolbar, fmContainer);
  }
  // id still holds the failed lookup, for example fmContainer when only that frame is absent, so
  // the message carries its full resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
