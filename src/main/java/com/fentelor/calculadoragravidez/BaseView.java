/*
 * Lets a view be given the presenter of type T that drives it.
 */
package com.fentelor.calculadoragravidez;

public interface BaseView<T> {

    void setPresenter(T presenter);

}
