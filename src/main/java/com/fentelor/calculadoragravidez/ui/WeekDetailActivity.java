/*
 * Shows the notes for one pregnancy week. The week number comes from the launching intent and
 * selects a Markdown asset, which is converted line by line to HTML. The result is wrapped in a
 * page that links style.css and loaded into the injected WebView. ButterKnife.inject must run
 * after setContentView and before the WebView is used, or mWeekWebView would still be null.
 */
package com.fentelor.calculadoragravidez.ui;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.commonsware.cwac.anddown.AndDown;
import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WeekDetailActivity extends AppCompatActivity {

    public static final String TAG = WeekDetailActivity.class.getSimpleName();

    @InjectView(R.id.weekWebView)
    WebView mWeekWebView;

    /**
     * With this base URL the page's relative style.css link resolves against the app's assets
     * folder.
     */
    private static final String BASE_URL = "file:///android_asset/";
    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "UTF-8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week_detail);
        ButterKnife.inject(this);
        mWeekWebView.loadDataWithBaseURL(BASE_URL, getRawHtml(), MIME_TYPE, ENCODING, null);

    }

    private String getRawHtml() {
        String html = "<html><head><link href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></head><body>";
        // A missing week extra defaults to 0, so the asset read is "0.md"; for example, week 12
        // reads "12.md".
        html += readFromFileToHTML(getIntent().getIntExtra(Constants.KEY_WEEK, 0) + ".md");
        html += "</body></html>";

        return html;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Closes this screen and returns to whatever is below it on the back stack.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each line is converted on its own, and the HTML fragments are joined with no separator
     * between them. If the asset can't be opened or read, the error is logged and whatever was
     * read so far is returned, which may be an empty string.
     */
    public String readFromFileToHTML(String fileName) {

        AndDown md = new AndDown();
        StringBuilder returnString = new StringBuilder();
        BufferedReader input = null;
        AssetManager am = getResources().getAssets();
        try {
            input = new BufferedReader(new InputStreamReader(am.open(fileName),"UTF-8"));

            String line = null;
            while ((line = input.readLine()) != null) {
                returnString.append(md.markdownToHtml(line));
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            // input stays null when am.open throws, so close is only attempted on a reader that
            // was actually opened.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        }

        return returnString.toString();
    }
}
