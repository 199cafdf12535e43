/*
 * Lazily builds one shared repository component on the first call and returns it afterwards; the
 * module keeps that first call's Context, and contexts passed later are ignored.
 */
package com.seldarel.movie.injection;

import android.content.Context;

public class DataRepositoryHolder {

    private static DataRepositoryComponent component;

    public static DataRepositoryComponent getDataRepositoryComponent(Context context){
        if(component == null){
            component = DataRepositoryComponentImpl.builder()
                    .setDataRepositoryModule(new DataRepositoryModule(context))
                    .build();
        }
        return component;
    }

}
