/*
 * Binds the weekWebView view from the inflated layout to WeekDetailActivity's mWeekWebView field,
 * and clears that field again on reset.
 */
package com.fentelor.calculadoragravidez.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fentelor.calculadoragravidez.R;

public class WeekDetailActivity$$ViewInjector<T extends WeekDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error if the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.weekWebView, "field 'mWeekWebView'");
    target.mWeekWebView = finder.castView(view, R.id.weekWebView, "field 'mWeekWebView'");
  }

  @Override public void reset(T target) {
    target.mWeekWebView = null;
  }
}
