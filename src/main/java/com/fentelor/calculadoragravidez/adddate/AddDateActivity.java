/*
 * Hosts the last-period date screen: reuses or adds the date fragment, opens the default Realm and
 * wires a new presenter to both; the Realm stays open until onDestroy because the presenter reads
 * and writes through it.
 */
package com.fentelor.calculadoragravidez.adddate;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.utils.ActivityUtils;

import io.realm.Realm;

public class AddDateActivity extends AppCompatActivity {

    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adddate_activity);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than added twice.
        AddDateFragment addDateFragment = (AddDateFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (addDateFragment == null) {
            addDateFragment = AddDateFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), addDateFragment, R.id.contentFrame);
        }

        realm = Realm.getDefaultInstance();

        new AddDatePresenter(realm, addDateFragment);
    }

    @Override
    protected void onDestroy() {
        realm.close();
        super.onDestroy();
    }

}
