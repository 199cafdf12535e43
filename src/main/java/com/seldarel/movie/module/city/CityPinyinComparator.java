/*
 * Orders CityBean objects by their first code, comparing collation keys from the default-locale
 * Collator so the codes sort by locale rules rather than by raw char values; CityPresenterImpl
 * uses it to sort the city list before adding the hot entries.
 */
package com.seldarel.movie.module.city;

import com.seldarel.movie.model.CityBean;

import java.text.Collator;
import java.util.Comparator;

public class CityPinyinComparator implements Comparator {


    final CityPresenterImpl presenter;

    public CityPinyinComparator(CityPresenterImpl presenter) {
        this.presenter = presenter;
        collator = Collator.getInstance();
    }

    private final Collator collator;

    @Override
    public int compare(Object o1, Object o2) {
        CityBean a = (CityBean) o1;
        CityBean b = (CityBean) o2;
        String a1 = a.getFirstCode();
        String b1 = b.getFirstCode();
        return collator.getCollationKey(a1).compareTo(collator.getCollationKey(b1));
    }

}
