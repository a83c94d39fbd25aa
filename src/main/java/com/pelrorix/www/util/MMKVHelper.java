/*
 * Gives one shared, lazily created instance whose typed put and get methods all forward to MMKV's
 * default instance. The helper itself holds no data, and every caller reads and writes the same
 * store. Each getter returns the caller's default when the key is absent.
 */
package com.pelrorix.www.util;

import com.tencent.mmkv.MMKV;

public class MMKVHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MMKVHelper instance;
    //私有构造器
    private MMKVHelper() {

    }
    public static MMKVHelper getInstance(){
        if(instance==null){
            synchronized(MMKVHelper.class){
                // The re-check under the lock stops two threads that both passed the first check
                // from creating two instances.
                if(instance==null){
                    instance=new MMKVHelper();
                }
            }
        }
        return instance;
    }

    public void commitString(String key, String value){
        MMKV.defaultMMKV().encode(key,value);
    }

    public void commitInt(String key,int value){
        MMKV.defaultMMKV().encode(key,value);
    }

    public void commitLong(String key,long value){
        MMKV.defaultMMKV().encode(key,value);
    }

    public void commitDouble(String key,double value){
        MMKV.defaultMMKV().encode(key,value);
    }

    public double getDouble(String key,double detaultValue){
        return MMKV.defaultMMKV().decodeDouble(key,detaultValue);
    }

    public void commitBoolean(String key,boolean value){
        MMKV.defaultMMKV().encode(key,value);
    }

    public String getString(String key,String defaultValue){
        return MMKV.defaultMMKV().decodeString(key,defaultValue);
    }

    public int getInt(String key,int defaultValue){
        return MMKV.defaultMMKV().decodeInt(key,defaultValue);
    }

    public long getLong(String key,long defaultValue){
        return MMKV.defaultMMKV().decodeLong(key,defaultValue);
    }

    public boolean getBoolean(String key,boolean defaultValue){
        return MMKV.defaultMMKV().decodeBool(key,defaultValue);
    }

    public boolean contains(String key){
        return MMKV.defaultMMKV().containsKey(key);
    }
}
