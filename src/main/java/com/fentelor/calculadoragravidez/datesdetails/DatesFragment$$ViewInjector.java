/*
 * Binds the widget fields of a DatesFragment to views found under a source object, and clears them
 * again. inject looks up each required view by its resource id, casts it to the field's type and
 * stores it in the target. reset sets the same seventeen fields back to null. inject has to run
 * before the fragment uses these fields, as DatesFragment does right after inflating its layout.
 * After reset the fields stay null until inject runs again.
 */
package com.fentelor.calculadoragravidez.datesdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentelor.calculadoragravidez.R;

/**
 * The bound T extends DatesFragment, so a subclass of the fragment can be bound too. The fields
 * are package-private in DatesFragment, so this class must stay in the same package to assign
 * them.
 */
public class DatesFragment$$ViewInjector<T extends DatesFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until it is
    // cast and stored.
    View view;
    // findRequiredView fails when the id is missing under source, so a layout without any of these
    // views stops binding here. The description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.percentageTextView, "field 'percentageTextView'");
    // castView takes the target type from the field being assigned, so changing a field's declared
    // type changes the cast with it.
    target.percentageTextView = finder.castView(view, R.id.percentageTextView, "field 'percentageTextView'");
    view = finder.findRequiredView(source, R.id.imageViewPercentageInfo, "field 'imageViewPercentageInfo'");
    target.imageViewPercentageInfo = finder.castView(view, R.id.imageViewPercentageInfo, "field 'imageViewPercentageInfo'");
    view = finder.findRequiredView(source, R.id.dateOfBirthInfo, "field 'dateOfBirthInfo'");
    target.dateOfBirthInfo = finder.castView(view, R.id.dateOfBirthInfo, "field 'dateOfBirthInfo'");
    view = finder.findRequiredView(source, R.id.conceptionInfo, "field 'conceptionInfo'");
    target.conceptionInfo = finder.castView(view, R.id.conceptionInfo, "field 'conceptionInfo'");
    view = finder.findRequiredView(source, R.id.pregnancyInfo, "field 'pregnancyInfo'");
    target.pregnancyInfo = finder.castView(view, R.id.pregnancyInfo, "field 'pregnancyInfo'");
    view = finder.findRequiredView(source, R.id.firstHeartBeatInfo, "field 'firstHeartBeatInfo'");
    target.firstHeartBeatInfo = finder.castView(view, R.id.firstHeartBeatInfo, "field 'firstHeartBeatInfo'");
    view = finder.findRequiredView(source, R.id.firstSignsInfo, "field 'firstSignsInfo'");
    target.firstSignsInfo = finder.castView(view, R.id.firstSignsInfo, "field 'firstSignsInfo'");
    view = finder.findRequiredView(source, R.id.viabilityInfo, "field 'viabilityInfo'");
    target.viabilityInfo = finder.castView(view, R.id.viabilityInfo, "field 'viabilityInfo'");
    view = finder.findRequiredView(source, R.id.daysTextView, "field 'daysTextView'");
    target.daysTextView = finder.castView(view, R.id.daysTextView, "field 'daysTextView'");
    view = finder.findRequiredView(source, R.id.daysTextView2, "field 'daysTextView2'");
    target.daysTextView2 = finder.castView(view, R.id.daysTextView2, "field 'daysTextView2'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // From here the field names carry an m prefix that the ids lack. The description strings
    // follow the field name, not the id, so errors point at the Java field.
    view = finder.findRequiredView(source, R.id.conceptionTextView, "field 'mConceptionTextView'");
    target.mConceptionTextView = finder.castView(view, R.id.conceptionTextView, "field 'mConceptionTextView'");
    view = finder.findRequiredView(source, R.id.pregnancyTestTextView, "field 'mPregnancyTestTextView'");
    target.mPregnancyTestTextView = finder.castView(view, R.id.pregnancyTestTextView, "field 'mPregnancyTestTextView'");
    view = finder.findRequiredView(source, R.id.firstHeartBeatTextView, "field 'mFirstHeartBeatTextView'");
    target.mFirstHeartBeatTextView = finder.castView(view, R.id.firstHeartBeatTextView, "field 'mFirstHeartBeatTextView'");
    view = finder.findRequiredView(source, R.id.firstSignsTextView, "field 'mFirstSignsTextView'");
    target.mFirstSignsTextView = finder.castView(view, R.id.firstSignsTextView, "field 'mFirstSignsTextView'");
    view = finder.findRequiredView(source, R.id.viabilityTextView, "field 'mViabilityTextView'");
    target.mViabilityTextView = finder.castView(view, R.id.viabilityTextView, "field 'mViabilityTextView'");
    view = finder.findRequiredView(source, R.id.dateOfBirthTextView, "field 'mDateOfBirthTextView'");
    target.mDateOfBirthTextView = finder.castView(view, R.id.dateOfBirthTextView, "field 'mDateOfBirthTextView'");
  }

  @Override
  public void reset(T target) {
    target.percentageTextView = null;
    target.imageViewPercentageInfo = null;
    target.dateOfBirthInfo = null;
    target.conceptionInfo = null;
    target.pregnancyInfo = null;
    target.firstHeartBeatInfo = null;
    target.firstSignsInfo = null;
    target.viabilityInfo = null;
    target.daysTextView = null;
    target.daysTextView2 = null;
    target.progressBar = null;
    target.mConceptionTextView = null;
    target.mPregnancyTestTextView = null;
    target.mFirstHeartBeatTextView = null;
    target.mFirstSignsTextView = null;
    target.mViabilityTextView = null;
    target.mDateOfBirthTextView = null;
  }
}
