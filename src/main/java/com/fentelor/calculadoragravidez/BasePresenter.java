/*
 * Contract for presenters, whose start method their views call to load data.
 */
package com.fentelor.calculadoragravidez;

public interface BasePresenter {

    void start();

}
