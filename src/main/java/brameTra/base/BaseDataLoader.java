/*
 * Issues API requests through ApiHttp.requestSimple and converts the response data into the entity
 * type T, which the constructor reads from the subclass's generic superclass. Each load method
 * pairs the request with a callback adapter that delivers one of four things: raw data, one parsed
 * object, a fresh parsed list, or a list parsed into caller-supplied previous items.
 */
package brameTra.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import brameTra.api.ApiHttp;
import brameTra.api.ApiRequest;
import brameTra.callback.ListCallback;
import brameTra.callback.ObjectCallback;
import brameTra.callback.PagedListCallback;
import brameTra.enums.ALVActionType;

public class BaseDataLoader<T> {

    public Class<T> entityClass = null;
    // 数据节点，解析原始数据时需要用到
    public String path = "";

    @SuppressWarnings("unchecked")
    public BaseDataLoader() {

        // this指向的是继承BaseDataLoader<T>的实例。
        Type genType = getClass().getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            // 默认情况下，假定T类型为Object
            entityClass = (Class<T>) Object.class;
            return;
        }

        //参数化类型
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (0 >= params.length) {
            throw new RuntimeException("Index outof bounds");
        }

        // A parameterized argument such as List<Foo> is not a Class, so it also falls back to
        // Object.
        if (!(params[0] instanceof Class<?>)) {
            entityClass = (Class<T>) Object.class;
        } else {
            entityClass = (Class<T>) params[0];
        }
    }

    /**
     * 读取原始数据，不做任何JSON转换
     *
     * @param request
     * @param callback
     */
    public final void loadRaw(ApiRequest request, final ObjectCallback callback) {

        ApiHttp.requestSimple(request, new RawLoadCallback(this, callback));
    }

    /**
     * 把数据对象化
     *
     * @param request
     * @param callback
     */
    public final void loadObject(ApiRequest request, final ObjectCallback callback) {

        ApiHttp.requestSimple(request, new ObjectLoadCallback(this, callback));
    }

    /**
     * 从数据节点path中读取列表数据
     *
     * @param request
     * @param callback
     */
    public final void loadList(ApiRequest request, final ALVActionType actionType,
                               final PagedListCallback callback) {
        // ListLoadCallback receives no previous items, so each success yields a new list.
        ApiHttp.requestSimple(request, new ListLoadCallback(this, actionType, callback));
    }

    /**
     * 从数据节点path中读取列表数据，并追加到已有列表中
     *
     * @param request
     * @param callback
     */
    public final void loadPagedList(ApiRequest request, final ALVActionType actionType,
                                    final List previousItems, final ListCallback callback) {

        ApiHttp.requestSimple(request, new ListRefreshCallback(this, actionType, previousItems, callback));
    }
}
