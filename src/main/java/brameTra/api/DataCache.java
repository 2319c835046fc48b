/*
 * Stores response text under string keys. get looks in an in-memory LRU cache first, then in a
 * file under the files path; put writes to disk, first clearing the cache directory if it has
 * grown past 5 MB. getInstance creates one shared instance on first use.
 */
package brameTra.api;

import android.content.Context;
import android.support.v4.util.LruCache;

import java.io.File;

import brameTra.base.BaseApp;
import brameTra.base.DeviceInfo;
import brameTra.utils.FileUtils;

public final class DataCache
{
    private LruCache<String,String> memoryCache;
    private File diskCacheDir;
    Context context = BaseApp.getInstance();

    private static final String cacheDir = DeviceInfo.getFilesPath();// 缓存文件夹
    public static DataCache instance = null;

    public static DataCache getInstance()
    {
        if(instance==null){
            instance =new DataCache();
        }
        return instance;
    }

    private DataCache()
    {
        // 获取系统分配给程序内存
        int maxMemory = (int)Runtime.getRuntime().maxMemory();
        // The budget is an eighth of the heap limit, counted in the units that MemoryCache.sizeOf
        // returns.
        memoryCache = new MemoryCache(this, maxMemory / 8);
        diskCacheDir = FileUtils.getDiskDirectory(context, cacheDir);
    }


    private String getFromMemory(String key) {
        return memoryCache.get(key);
    }

    public final void put(String k, String v)
    {
        long size = FileUtils.getFileSize(diskCacheDir);// 获取整个目录大小
        final long MAX_BYTES = 5*1024*1024L;
        // 5 * 1024 * 1024 = 5,242,880 bytes; above that, the whole directory is cleared before the
        // new entry is written.
        if (size > MAX_BYTES)// 缓存空间超过5M
        {
            FileUtils.deleteRecursive(diskCacheDir, false);// 清除缓存目录
        }
        // Writes to disk only; memoryCache is not updated here.
        FileUtils.writeFile(context, k, v);// 写入缓存
    }

    /*
     * 通过key获取数据缓存 
     */
    public final String get(String k)
    {
        String v = null;
        String path = cacheDir + File.separator + k;// 获取文件路径

        if (getFromMemory(k) != null)
        {
            v = getFromMemory(k);
        }
        else
        {
            boolean flag = FileUtils.exists(path);
            long size = FileUtils.getFileSize(new File(cacheDir, k));

            // A missing file and an empty file both give null.
            if(flag&&size>0) {
                v = FileUtils.readFile(path);// 读取数据缓存
            }
        }

        return v;
    }

}
