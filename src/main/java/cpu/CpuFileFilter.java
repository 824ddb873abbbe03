/*
 * Accepts files whose names are cpu plus digits, so it can filter the results of File.listFiles.
 */
package cpu;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuFileFilter implements FileFilter {
    public final int type;

    public CpuFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File pathname) {
        // Type 0 accepts any number of digits, so cpu12 passes; any other type accepts one digit
        // only, so cpu3 passes and cpu12 fails.
        switch (type){
            case 0:
                return Pattern.matches("cpu[0-9]+", pathname.getName());
            default:
                return Pattern.matches("cpu[0-9]", pathname.getName());
        }
    }
}
