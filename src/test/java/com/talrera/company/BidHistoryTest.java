/*
 * Drives BidHistory and Home under Robolectric against a local Backend serving stubs/backend.json.
 * The tests check the date-grouped bet list, the detail popup, market filtering, the
 * unreachable-server path and the bottom bar's navigation. Each test starts a fresh Backend in
 * start and stops it in stop. Start.backend also points constant.prefix at that Backend and stores
 * the user's mobile, so activities must be created after start. Answers arrive asynchronously, so
 * the tests poll with Start.waitFor, which idles the main looper until a condition holds.
 */
package com.talrera.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A fixed window size in dp lets the RecyclerViews lay out their rows, so getChildAt can find
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BidHistoryTest {
    private Backend backend;
    private BidHistory activity;

    @Before
    public void start() throws Exception {
        // The default zone is fixed before any activity starts, so the times asserted below don't
        // depend on the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        backend = Start.backend("stubs/backend.json");
    }

    /** Opens the screen and waits for the market list. */
    private void open() throws InterruptedException {
        activity = Robolectric.setupActivity(BidHistory.class);
        Spinner markets = activity.findViewById(R.id.markets);
        // Waits for two separate signs of loaded data: the market spinner has entries and
        // load_view is gone.
        Start.waitFor(() -> markets.getCount() > 0 && activity.findViewById(R.id.load_view).getVisibility() == View.GONE);
    }

    /** The bets that the list shows, date by date. */
    private List<String> shown() {
        List<String> bets = new ArrayList<>();
        // Reads the adapter's betsByDate directly instead of the views, so bets in rows that are
        // not laid out still count. This needs the test to be in the same package.
        for (ArrayList<BetHistoryModel> date : ((AdapterBetHistory) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter()).betsByDate) {
            date.forEach(bet -> bets.add(bet.getMarket() + " " + bet.getTime()));
        }
        return bets;
    }

    private static boolean noDialogShowing() {
        // getShownDialogs also keeps dialogs that were dismissed, so each one is checked with
        // isShowing.
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The row of the given bet under the given date heading. */
    private View bet(int date, int bet) {
        RecyclerView dates = activity.findViewById(R.id.recycler);
        // date is an index among the laid-out child rows, not an adapter position. On this tall
        // window, with two dates, the two are the same.
        RecyclerView bets = dates.getChildAt(date).findViewById(R.id.bets);
        return bets.getChildAt(bet);
    }

    private static TextView text(View parent, int id) {
        return parent.findViewById(id);
    }

    @Test
    public void betsAreGroupedByDateNewestFirst() throws Exception {
        open();
        RecyclerView dates = activity.findViewById(R.id.recycler);
        // Two heading rows, newest date first: 12-12-2025, then 11-12-2025.
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals("12-12-2025", text(dates.getChildAt(0), R.id.date).getText().toString());
        assertEquals("11-12-2025", text(dates.getChildAt(1), R.id.date).getText().toString());

        // bet(0, 1) is the second bet under 12-12-2025.
        View row = bet(0, 1);
        assertEquals("09:05 AM", text(row, R.id.time).getText().toString());
        assertEquals("MILAN NIGHT", text(row, R.id.market).getText().toString());
        assertEquals("128", text(row, R.id.number).getText().toString());
        assertEquals("50", text(row, R.id.amount).getText().toString());
        assertEquals("Pending", text(row, R.id.status).getText().toString());
        // getCurrentTextColor gives a full ARGB int, so each status colour is compared exactly,
        // alpha included, and differs between pending, the first bet and a lost bet.
        assertEquals(0xffffbb33, text(row, R.id.status).getCurrentTextColor());
        assertEquals(0xff669900, text(bet(0, 0), R.id.status).getCurrentTextColor());
        assertEquals("Lose", text(bet(1, 0), R.id.status).getText().toString());
        assertEquals(0xffcc0000, text(bet(1, 0), R.id.status).getCurrentTextColor());
    }

    @Test
    public void tappingABetOpensItsDetails() throws Exception {
        open();
        // The click goes to the card view inside the row, not the row itself; bet(1, 1) is the
        // second bet of 11-12-2025.
        bet(1, 1).findViewById(R.id.card).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        View details = popup.getWindow().getDecorView();
        // The popup puts time then date in one text and writes the rupee sign after the amount.
        assertEquals("10:15 AM 11-12-2025", text(details, R.id.date_time).getText().toString());
        assertEquals("100₹", text(details, R.id.amount).getText().toString());
        assertEquals("jodi", text(details, R.id.game).getText().toString());
        assertEquals("KALYAN DAY", text(details, R.id.market).getText().toString());
        assertEquals("Win", text(details, R.id.status).getText().toString());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        open();
        activity.findViewById(R.id.back).performClick();
        // isFinishing becomes true only once finish() has been called, here by the back view's
        // click listener.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void choosingAMarketNarrowsTheBets() throws Exception {
        open();
        Spinner markets = activity.findViewById(R.id.markets);
        // Five entries: the Select Market placeholder and four markets. A starline entry joins the
        // market name and its close time with " - ".
        assertEquals(5, markets.getCount());
        assertEquals("Select Market", markets.getItemAtPosition(0));
        assertEquals("KALYAN_DAY", markets.getItemAtPosition(1));
        assertEquals("STAR_LINE - 11:00", markets.getItemAtPosition(4));
        // shown() must equal the whole expected list, so any extra bet keeps the wait failing
        // until its 20-second limit.
        markets.setSelection(4);
        Start.waitFor(() -> shown().equals(Arrays.asList("STAR_LINE 10:40 AM")));
    }

    @Test
    public void aMarketPassedInShowsItsStarlineBetsFromTheFirstLoad() throws Exception {
        // Created but not shown, the spinner is never laid out, so its selection starts no load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BidHistory.class).putExtra("market", "STAR_LINE");
        // With create() alone the activity is never started or resumed, so only the market extra
        // can narrow this first load.
        activity = Robolectric.buildActivity(BidHistory.class, intent).create().get();
        Spinner markets = activity.findViewById(R.id.markets);
        Start.waitFor(() -> markets.getCount() > 0 && activity.findViewById(R.id.load_view).getVisibility() == View.GONE);
        // Three entries: the placeholder plus two STAR_LINE entries, because the extra narrows the
        // markets request too.
        assertEquals(3, markets.getCount());
        // Both STAR_LINE bets are shown in list order, and none from other markets.
        assertEquals(Arrays.asList("STAR_LINE 09:30 AM", "STAR_LINE 10:40 AM"), shown());
    }

    @Test
    public void noLoadingDialogStaysAfterOpening() throws Exception {
        open();
        // Passes only once every dialog ever shown has been dismissed, so a loading dialog left up
        // by either request fails the test by timeout.
        Start.waitFor(BidHistoryTest::noDialogShowing);
    }

    @Test
    public void anUnreachableBackendShowsAToastAndKeepsTheLoadView() throws Exception {
        // Stopping the server before the activity exists makes every request fail to connect.
        backend.stop();
        activity = Robolectric.setupActivity(BidHistory.class);
        // Both the toast and the dismissal come from the error callback, so the test waits for
        // both together.
        Start.waitFor(() -> ShadowToast.getLatestToast() != null && noDialogShowing());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        // load_view stays visible because no data arrives to replace it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.load_view).getVisibility());
    }

    @Test
    public void bottomBarOpensHomeChartsAndWallet() {
        activity = Robolectric.setupActivity(BidHistory.class);
        BottomNavigationView bottomBar = activity.findViewById(R.id.bottom_bar);
        // setSelectedItemId runs the item's listener, which starts an activity. Robolectric
        // records the intent instead of launching it, and getNextStartedActivity returns it.
        bottomBar.setSelectedItemId(R.id.charts);
        Intent charts = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), charts.getComponent().getClassName());
        // Charts and Home both open Home; only the switch extra tells them apart.
        assertEquals("chart", charts.getStringExtra("switch"));
        bottomBar.setSelectedItemId(R.id.home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), home.getComponent().getClassName());
        assertNull(home.getStringExtra("switch"));
        bottomBar.setSelectedItemId(R.id.wallet);
        assertEquals(wallet.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsItsChartViewOnlyWhenAsked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class);
        // The intent is copied, so the switch extra stays out of the plain intent that the second
        // Home uses.
        Home chart = Robolectric.buildActivity(Home.class, new Intent(intent).putExtra("switch", "chart")).setup().get();
        assertEquals(View.VISIBLE, chart.findViewById(R.id.chart_view).getVisibility());
        assertEquals(View.GONE, chart.findViewById(R.id.home_view).getVisibility());
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.chart_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_view).getVisibility());
    }
}
