/*
 * Checks the wallet screen against a local Backend serving stubs/backend.json: the two transaction
 * rows, their texts, their icon colours, and the detail popup opened from each row's add_button.
 * Native graphics mode lets the test draw an icon into a bitmap and read a real pixel.
 */
package com.talrera.company;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // The zone is fixed before the screen loads, so the times asserted below don't depend on
        // the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        backend = Start.backend("stubs/backend.json");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The colour at the middle of the row's icon. */
    private static int iconColour(View row) {
        ImageView icon = row.findViewById(R.id.icon);
        // The icon must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        // Samples the centre pixel as an ARGB int, which the asserts compare exactly.
        return bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void walletListsTheTransactionsWithTheirDetails() throws Exception {
        wallet activity = Robolectric.setupActivity(wallet.class);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Each icon's drawable is awaited before sampling, since an icon without one would not
        // show its colour.
        Start.waitFor(() -> recycler.getChildCount() == 2
                && ((ImageView) recycler.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null
                && ((ImageView) recycler.getChildAt(1).findViewById(R.id.icon)).getDrawable() != null);
        // Row 0 is the credit and row 1 the debit, in the order the Backend returns them from the
        // data file.
        View credit = recycler.getChildAt(0);
        View debit = recycler.getChildAt(1);
        assertEquals("Winning KALYAN DAY", text(credit, R.id.remark));
        assertEquals("12-12-2025 05:10 PM", text(credit, R.id.time));
        assertEquals("₹ 900", text(credit, R.id.amount));
        assertEquals(0xff2e7d32, iconColour(credit));
        assertEquals(0xffc62828, iconColour(debit));

        // Each click opens a new popup, so the latest dialog belongs to the row just clicked. The
        // second click checks that the type follows the row.
        debit.findViewById(R.id.add_button).performClick();
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("09:05 AM 12-12-2025", text(details, R.id.date_time));
        assertEquals("50₹", text(details, R.id.amount));
        assertEquals("Debit", text(details, R.id.type));
        assertEquals("Bet_MILAN_NIGHT", text(details, R.id.remark));
        credit.findViewById(R.id.add_button).performClick();
        assertEquals("Credit", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.type));
    }
}
