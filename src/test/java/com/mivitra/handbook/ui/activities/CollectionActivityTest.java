/*
 * Builds CollectionActivity for a signed-in user with two own parties, each with one chat and one
 * bill, plus a party owned by someone else. It checks the three totals, the two listed rows with
 * their dues, that a rebound row does not keep a stale dues value, and that the search bar filters
 * rows by name and its end icon restores the full list. Rows are read through the row helper,
 * which lays the list out and lets each row's dues query answer first.
 */
package com.mivitra.handbook.ui.activities;

import static com.mivitra.handbook.TestSupport.idleAll;
import static com.mivitra.handbook.TestSupport.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mivitra.handbook.R;
import com.mivitra.handbook.TestSupport;
import com.mivitra.handbook.ui.adapters.CollectionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collection screen: the parties with their dues, the totals and the search. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void listsPartiesWithDuesTotalsThemAndSearchesByName() {
        String uid = TestSupport.signedInUser("+919876543210", "Asha Rao", "asha@example.com");
        TestSupport.party("p1", uid, "Asha Stores", "Customer");
        TestSupport.party("p2", uid, "Ravi Traders", "Supplier");
        // Gupta Mart belongs to another user and must not be listed, as the two-row count below
        // shows.
        TestSupport.party("p3", "someone-else", "Gupta Mart", "Customer");
        TestSupport.chat("c1", uid, "p1", "got", "800", "05-03-2025");
        TestSupport.chat("c2", uid, "p2", "gave", "500", "05-03-2025");
        TestSupport.bill("b1", uid, "p1", "Sale", "1200", "700", "5-3-2025");
        TestSupport.bill("b2", uid, "p2", "Purchase", "300", "100", "5-3-2025");

        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TestSupport.idle();

        // These totals are computed from the seeded chats and bills of p1 and p2 only.
        assertEquals("1600", text(collection.findViewById(R.id.collction_total_collection)));
        assertEquals("400", text(collection.findViewById(R.id.collection_total_dues)));
        assertEquals("3600", text(collection.findViewById(R.id.collection_total_balance)));
        RecyclerView list = collection.findViewById(R.id.collection_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        View asha = row(list, 0);
        assertEquals("Asha Stores", text(asha.findViewById(R.id.customer_item_full_name)));
        assertEquals("Customer", text(asha.findViewById(R.id.customer_item_category)));
        assertEquals("₹ -300", text(asha.findViewById(R.id.customer_item_dues)));
        assertEquals("₹ 700", text(row(list, 1).findViewById(R.id.customer_item_dues)));
        CollectionAdapter adapter = (CollectionAdapter) list.getAdapter();
        // A holder made outside the list is bound to row 1 and its dues query is allowed to
        // answer, then it is rebound to row 0 without idling: its dues must be empty rather than
        // row 1's old "₹ 700", and binding row 1 again shows that value.
        CollectionAdapter.CollectionViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        TestSupport.idle();
        adapter.onBindViewHolder(holder, 0);
        assertEquals("", text(holder.dues));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("₹ 700", TestSupport.firstText(holder.dues));

        // Opening search shows the search bar and hides the totals block.
        collection.findViewById(R.id.collection_search_btn).performClick();
        assertEquals(View.VISIBLE, collection.findViewById(R.id.collection_search_bar).getVisibility());
        assertEquals(View.GONE, collection.findViewById(R.id.collections_layout).getVisibility());
        ((EditText) collection.findViewById(R.id.collection_search_box)).setText("ravi");
        idleAll();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ravi Traders", text(row(list, 0).findViewById(R.id.customer_item_full_name)));
        assertEquals("₹ 700", text(row(list, 0).findViewById(R.id.customer_item_dues)));

        // The end icon clears the search and brings back both parties.
        collection.findViewById(R.id.collection_search_box_end_icon).performClick();
        idleAll();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Lays the list out, lets the dues queries of its rows answer and returns row i. */
    private static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TestSupport.idle();
        // Throws NullPointerException if row i was not laid out, for example when i is past the
        // adapter's count.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
