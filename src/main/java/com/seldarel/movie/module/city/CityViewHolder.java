/*
 * Holds one city row's code and name views. CityAdapter stores it as the row's tag for reuse.
 */
package com.seldarel.movie.module.city;

import android.widget.TextView;

class CityViewHolder {

    public TextView firstCode;
    public TextView cityName;
}
