/*
 * Walks the category page from its first load to search. The roots and the first root's sub
 * classes arrive, and choosing another root swaps the sub list. Choosing a sub class opens its
 * goods list, and the search button opens search with the trimmed keyword.
 */
package com.seldarel.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.seldarel.AppHost;
import com.seldarel.R;
import com.seldarel.activity.GoodsCategoryActivity;
import com.seldarel.activity.GoodsListActivity;
import com.seldarel.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The category page: root classes, sub classes per root, the goods list of a class, search. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() {
        AppHost.backend();
    }

    @Test
    public void rootsSubClassesGoodsListAndSearch() {
        GoodsCategoryActivity page = AppHost.start(GoodsCategoryActivity.class);
        RecyclerView roots = (RecyclerView) page.findViewById(R.id.category_first);
        final RecyclerView subs = (RecyclerView) page.findViewById(R.id.category_sub);
        // Sub classes load after the page starts, so the test waits for the first root's two
        // before it reads either list.
        AppHost.until(() -> subs.getAdapter().getItemCount() == 2);
        assertEquals(4, roots.getAdapter().getItemCount());
        assertEquals("数码家电", Rows.text(roots, 2, R.id.textView));
        assertEquals("电影周边", Rows.text(subs, 0, R.id.textView));

        Rows.click(roots, 2);
        // Another root's sub classes arrive later, so the test waits for the first row to change.
        AppHost.until(() -> "手机配件".equals(Rows.text(subs, 0, R.id.textView)));
        // the first root's sub classes come from the cache, at once
        Rows.click(roots, 0);
        assertEquals("观影套餐", Rows.text(subs, 1, R.id.textView));

        Rows.click(subs, 1);
        Intent list = Rows.started(GoodsListActivity.class);
        assertEquals("GoodsListCFragment", list.getStringExtra("fragment_name"));
        assertEquals("观影套餐", list.getStringExtra("title"));
        // The list screen gets the clicked sub class's own title and id.
        assertEquals("412", list.getStringExtra("id"));

        EditText box = (EditText) page.findViewById(R.id.searchEdt);
        box.setText("  耳机 ");
        Rows.tap(page.findViewById(R.id.ivRight));
        assertEquals("耳机", Rows.started(SearchActivity.class).getStringExtra("keyword"));
        // The keyword is sent trimmed, and the box is emptied once the search opens.
        assertEquals("", box.getText().toString());
    }
}
