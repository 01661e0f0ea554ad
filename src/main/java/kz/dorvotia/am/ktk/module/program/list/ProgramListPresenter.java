/*
 * Fetches programs and categories for the current search query and flattens them into rows: for
 * each category a red header followed by that category's programs. mQuery is set from the
 * fragment's search view and read on every first-page load, so a query change takes effect only
 * when the fragment reloads.
 */
package kz.dorvotia.am.ktk.module.program.list;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kz.dorvotia.am.ktk.R;
import kz.dorvotia.am.ktk.core.interactor.ProgramInteractor;
import kz.dorvotia.am.ktk.core.server.model.Category;
import kz.dorvotia.am.ktk.core.server.model.ShortProgram;

public class ProgramListPresenter extends ProgramListContract.Presenter {

    private ProgramInteractor mProgramInteractor;

    private String mQuery;

    public ProgramListPresenter(ProgramInteractor programInteractor) {
        mProgramInteractor = programInteractor;
    }

    @Override
    public void load(int page, boolean refresh) {
        // only the first page is loaded; further pages come back empty
        if (page != 1) {
            mView.onListLoadSuccess(new ArrayList<>(), refresh);
            return;
        }
        // mQuery is passed as is, including null after search is closed.
        disposable(mProgramInteractor.getPrograms(mQuery, wrapper -> {
            List<ProgramMultiItemEntity> data = new ArrayList<>();
            // Rows follow the order of the categories; a program whose category id matches no
            // category gets no row, and a category with no programs gets no header. For example,
            // categories A(1) and B(2) with programs p1(1), p2(2), p3(1) give [A, p1, p3, B, p2].
            for (Category category : wrapper.getCategories()) {
                List<ShortProgram> programs =
                        Stream.of(wrapper.getPrograms()).filter(program -> program.getCategoryId() == category
                                .getId())
                                .toList();
                if (!programs.isEmpty()) {
                    data.add(new HeaderModel(category.getName(), R.color.red));
                }
                data.addAll(programs);
            }
            // Errors go to the view with the same refresh flag as success.
            mView.onListLoadSuccess(data, refresh);
        }, e -> mView.onListLoadError(e, refresh)));
    }

    @Override
    public void setSearchQuery(String query) {
        mQuery = query;
    }

    @Override
    public String getSearchQuery() {
        return mQuery;
    }

}
