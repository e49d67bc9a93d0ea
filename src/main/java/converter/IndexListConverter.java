package converter;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the tasks table's indexs column: the selected file indexes joined with ",".
 */
public final class IndexListConverter {

    @TypeConverter
    public List<Integer> fromString(String value) {
        List<Integer> indexes = new ArrayList<>();
        if (value == null) {
            return indexes;
        }
        for (String item : value.split(",")) {
            if (!item.trim().isEmpty()) {
                indexes.add(Integer.parseInt(item.trim()));
            }
        }
        return indexes;
    }
}
