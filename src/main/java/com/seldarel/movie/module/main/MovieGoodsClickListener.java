/*
 * Receives the advert whose tile was tapped in the goods grid.
 */
package com.seldarel.movie.module.main;

import com.seldarel.movie.model.MovieAdvertBean;

public interface MovieGoodsClickListener {

    void onGoodsClick(MovieAdvertBean data);
}
