/*
 * Callback handing over a result as a plain Object, which receivers must cast.
 */
package com.garvavia.pranksapp.interfaces;

public interface ResponseListener {

    void onResponse(Object object);
}
