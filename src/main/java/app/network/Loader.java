/*
 * Defines the callback through which a loader returns its result list.
 */
package app.network;

import java.util.List;

public interface Loader<D> {

    interface ResultListener<D> {
        void onResult(List<D> result);//获取结果
    }
}
