/*
 * Saves and loads single Java-serialized objects as files under the app's data directory, whose
 * path is built once from the package of the generated R class. saveObject, loadObject and
 * deleteFile take a relative name and resolve it against getDataDir, which creates the directory
 * when absent. saveObject and loadObject then delegate to the full-path writeObjectFile and
 * readObjectFile. Failures are printed and reported through the return value rather than thrown.
 */
package com.milevan.bgy.util;

import android.text.TextUtils;

import com.milevan.bgy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectStore {
    
    private static final String DATA_DIR;
    private static ObjectStore INSTANCE = new ObjectStore();
    
    static {        
        DATA_DIR = "/data/data/" + R.class.getPackage().getName();
    }

    public static String getDataDir() {
        File file = new File(DATA_DIR);
        if (!file.exists()) {
            // Creating the directory on each call lets callers use the returned path without any
            // setup of their own.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file is missing or cannot be removed, as File.delete does.
        return new File(getDataDir(), path).delete();
    }
    
    public static boolean saveObject(String path, Serializable so) {
        return writeObjectFile(new File(getDataDir(), path).getAbsolutePath(), so);
    }
    
    public static Serializable loadObject(String path) {
        return readObjectFile(new File(getDataDir(), path).getAbsolutePath());
    }

    /**
     * Write object to file.
     * 
     * @param filePath the file full path.
     * @param so the object which is serializable.
     * @return true if operation succeeded.
     */
    public static boolean writeObjectFile(String filePath, Serializable so) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        ObjectOutputStream oos = null;

        try {
            File file = new File(filePath);
            // A null object clears the slot: the file is deleted and true is returned, whether or
            // not the file existed.
            if (so == null) {
                file.delete();
                return true;
            }
            
            // FileOutputStream truncates an existing file, so each save replaces the previously
            // stored object.
            oos = new ObjectOutputStream(new FileOutputStream(file));            
            oos.writeObject(so);

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // The stream is closed in finally, so a failed write still releases the file; a close
            // error is only printed and does not change the returned value.
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();                    
                }
            }
        }        
    }

    /**
     * Read object from file.
     * 
     * @param filePath source file path.
     * @return object from file.
     */
    public static Serializable readObjectFile(String filePath) {

        if (TextUtils.isEmpty(filePath))
            return null;
        
        ObjectInputStream obj_in = null;
        Serializable obj_record_list = null;
        try {
            File file = new File(filePath);
            // A missing file returns null, the same as a read or deserialization failure, so
            // callers cannot tell the two apart.
            if (!file.exists())
                return null;

            obj_in = new ObjectInputStream(new FileInputStream(file));
            // Any exception here, including a class that cannot be resolved while reading, is
            // caught below and becomes null.
            obj_record_list= (Serializable)obj_in.readObject();
            return obj_record_list;
            
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
            
        } finally {
            if (obj_in != null) {
                try {
                    obj_in.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
