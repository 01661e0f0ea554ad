package kz.dorvotia.am.ktk.core;

import com.miguelcatalan.materialsearchview.MyMaterialSearchView;

/**
 * An activity whose toolbar search its fragments use.
 */
public interface ISearchView {

    /**
     * Fragments use the toolbar search through this, without knowing the activity class.
     */
    MyMaterialSearchView getSearchView();
}
