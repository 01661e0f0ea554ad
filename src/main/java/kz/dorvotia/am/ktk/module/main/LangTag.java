/*
 * Empty model type; all state and behaviour come from BaseModel.
 */
package kz.dorvotia.am.ktk.module.main;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;

public class LangTag extends BaseModel {
}
