/*
 * Row-type constants that the adapter maps to the program and header layouts.
 */
package kz.dorvotia.am.ktk.module.program.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ProgramMultiItemEntity extends MultiItemEntity {

    int TYPE_PROGRAM = 0;

    int TYPE_HEADER = 1;

}
