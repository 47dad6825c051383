/*
 * Presenter that ties itself to its view when constructed; its start does no work.
 */
package com.fentelor.calculadoragravidez.datesdetails;

import com.google.common.base.Preconditions;

public class DatesDetailsPresenter implements DatesDetailsContract.Presenter {

	private DatesDetailsContract.View view;

	public DatesDetailsPresenter(DatesDetailsContract.View datesDetailsView) {
		this.view = Preconditions.checkNotNull(datesDetailsView, "datesDetailsView cannot be null!");
		// Registering here means the view holds this presenter as soon as construction ends; a
		// null view has already failed the check above.
		this.view.setPresenter(this);
	}

	@Override
	public void start() {
	}
}
