/*
 * Declares the pair of roles for the dates details screen: a view that takes a pager adapter, and
 * its presenter.
 */
package com.fentelor.calculadoragravidez.datesdetails;

import android.support.v4.app.FragmentPagerAdapter;

import com.fentelor.calculadoragravidez.BasePresenter;
import com.fentelor.calculadoragravidez.BaseView;

public interface DatesDetailsContract {

	interface View extends BaseView<Presenter> {
		public void setAdapter(FragmentPagerAdapter fragmentPagerAdapter);
	}

	interface Presenter extends BasePresenter {

	}
}
