/*
 * Hosts two swipeable pages for the stored pregnancy: the dates page and the weeks list. onCreate
 * builds the presenter, which must reach the presenter field through setPresenter before onResume
 * calls start on it. The pager gets its pages from a SectionsPagerAdapter installed through
 * setAdapter.
 */
package com.fentelor.calculadoragravidez.datesdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fentelor.calculadoragravidez.R;

/**
 * Shows the pregnancy's dates and the list of its weeks, one page each.
 */
public class DatesDetailsActivity extends AppCompatActivity implements DatesDetailsContract.View {

	/**
	 * Null until the presenter's constructor calls setPresenter, so onResume depends on onCreate
	 * having built it.
	 */
	private DatesDetailsContract.Presenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dates_details);

		// The presenter registers itself through setPresenter.
		new DatesDetailsPresenter(this);

		setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so start is called again each time the screen
		// returns.
		presenter.start();
	}

	@Override
	public void setAdapter(FragmentPagerAdapter fragmentPagerAdapter) {
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(fragmentPagerAdapter);
	}

	@Override
	public void setPresenter(DatesDetailsContract.Presenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The dates page first, then the weeks list.
	 */
	private static class SectionsPagerAdapter extends FragmentPagerAdapter {

		SectionsPagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 is the dates page; every other position gets the weeks list.
			if (position == 0) {
				return DatesFragment.newInstance();
			}
			return WeeksFragment.newInstance();
		}

		@Override
		public int getCount() {
			// Must match the positions getItem handles; a higher count with no new branch would
			// repeat the weeks list.
			return 2;
		}
	}
}
