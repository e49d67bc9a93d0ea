/*
 * Parses a media-type string into a type, a subtype and a parameter map, and builds, prints and
 * compares such values. The parser splits off everything after the first semicolon as parameter
 * text and splits the rest on a slash. It then scans the parameter text name by name, honouring
 * double quotes and backslash escapes. The constructors copy parameters into an unmodifiable map
 * sorted by KeyComparator, and equals and hashCode both ignore case, so equal values hash alike.
 */
package app.mime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An Internet media type made of a type, a subtype and optional parameters.
 * Type and subtype compare case-insensitively; parameter names are kept
 * in a case-insensitive sorted map.
 */
public final class MimeType {

    /**
     * @return the parsed media type
     * @throws IllegalArgumentException if the value is null or malformed
     */
    public static MimeType parse (String value) {
        if( value == null ) {
            throw new IllegalArgumentException("String value is null");
        }

        // Only the first semicolon matters here; for "text/html; charset=utf-8", params is
        // "text/html" and mediaType is "charset=utf-8".
        int idx = value.indexOf( ';' );
        final String mediaType;
        final String params;

        if( idx > -1 ) {
            mediaType = value.substring( idx + 1 ).trim();
            params = value.substring( 0, idx );
        }
        else {
            mediaType = null;
            params = value;
        }

        // String.split drops trailing empty pieces, so "text/" yields one piece and is rejected
        // below, as are "text" and "a/b/c".
        String[] tmp = params.split( "/" );

        final String type;
        final String subtype;

        if( tmp.length < 2 && params.equals("*") ) {
            type = subtype = "*";
        }
        else if( tmp.length == 2 ) {
            type = tmp[0].trim();
            subtype = tmp[1].trim();
        }
        else {
            throw new IllegalArgumentException(
                    "Error parsing string: " + params );
        }

        if( mediaType != null && mediaType.length() > 0 ) {
            Map<String, String> params2 = new HashMap<String, String>();

            int nameIdx = 0;
            int valueIdx = 0;
            int endIdx = 0;

            // Each pass reads one name and its value, leaving endIdx on the terminating semicolon
            // or at the end of the text.
            while( nameIdx < mediaType.length() ) {
                valueIdx = mediaType.indexOf( '=', nameIdx );
                endIdx = mediaType.indexOf( ';', nameIdx );

                if( valueIdx == -1 && endIdx == -1 ) {
                    endIdx = mediaType.length();
                }
                else if( valueIdx != -1 && ( endIdx == -1 || valueIdx < endIdx ) ) {
                    endIdx = valueIdx;
                }

                String name = mediaType.substring( nameIdx, endIdx ).trim();

                // Skip the equals sign so the value scan starts on its first character.
                if( endIdx < mediaType.length() && mediaType.charAt( endIdx ) == '=' ) {
                    endIdx++;
                }

                boolean insideQuotes = false;

                StringBuilder sbValue = new StringBuilder( mediaType.length() - endIdx );
                boolean escaped = false;

                // Trace for a="x;y"; b=2: the quotes toggle insideQuotes, the inner semicolon is
                // kept, the semicolon after the closing quote breaks the loop, and the next pass
                // maps b to 2, giving {a=x;y, b=2}.
                while( endIdx < mediaType.length() ) {
                    char subStr = mediaType.charAt( endIdx );
                    if( subStr == '\"' ) {
                        if( !escaped ) {
                            insideQuotes = !insideQuotes;
                        }
                        else {
                            sbValue.append( subStr );
                            escaped = false;
                        }
                    }
                    else {
                        if( subStr == ';' ) {
                            if( !insideQuotes ) {
                                break;
                            }
                            else {
                                sbValue.append( subStr );
                            }
                        }
                        else {
                            // A backslash makes a following quote or backslash literal; before any
                            // other character the backslash is dropped and that character is kept.
                            if( subStr == '\\' ) {
                                if( escaped ) {
                                    sbValue.append( subStr );
                                    escaped = false;
                                }
                                else {
                                    escaped = true;
                                }
                            }
                            else {
                                sbValue.append( subStr );
                                escaped = false;
                            }
                        }
                    }
                    endIdx++;
                }
                nameIdx = endIdx + 1;
                // A repeated name overwrites the earlier value.
                params2.put( name, sbValue.toString().trim() );
            }
            return new MimeType( type, subtype, params2 );
        }
        return new MimeType( type, subtype );
    }

    public String type;
    public String subtype;
    public Map<String,String> parameters;

    public MimeType() {
        this( "*", "*" );
    }

    public MimeType( String type, String subtype ) {
        this( type, subtype, Collections.<String, String> emptyMap() );
    }

    public MimeType( String type, String subtype, Map<String,String> parameters ) {
        // A null type or subtype becomes the wildcard "*".
        this.type = type == null ? "*" : type;
        this.subtype = subtype == null ? "*" : subtype;
        if( parameters == null ) {
            this.parameters = Collections.<String,String> emptyMap();
        }
        else {
            // Names that differ only in case collapse to one entry here, and lookups and iteration
            // follow case-insensitive order.
            Map<String,String> tmp = new TreeMap<String,String>( new KeyComparator() );
            for( Map.Entry<String,String> entry : parameters.entrySet() ) {
                tmp.put( entry.getKey(), entry.getValue() );
            }
            this.parameters = Collections.<String,String> unmodifiableMap( tmp );
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( this.getType() + "/" + this.subtype );
        if( parameters != null || parameters.size() > 0 ) {
            // Each parameter is written as ;name="value" in the map's key order, with the value
            // placed inside the quotes as is.
            for( String key : this.parameters.keySet() ) {
                sb.append( ";" );
                sb.append( key );
                sb.append( "=\"" );
                sb.append( parameters.get( key ) );
                sb.append( "\"" );
            }
        }
        return sb.toString();
    }

    public String getType() {
        return type;
    }

    @Override
    public final boolean equals( Object obj ) {
        if( this == obj )
            return true;
        if( obj == null || getClass() != obj.getClass() )
            return false;
        MimeType other = (MimeType) obj;
        // Parameter maps compare with Map.equals, so values must match exactly while type and
        // subtype below ignore case.
        if( parameters == null ) {
            if( other.parameters != null )
                return false;
        }
        else if( !parameters.equals( other.parameters ) )
            return false;
        if( !subtype.equalsIgnoreCase( other.subtype ) ) {
            return false;
        }
        if( !type.equalsIgnoreCase( other.type ) )
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 0;
        // Lower-casing type, subtype and names keeps the hash consistent with the case-insensitive
        // equals, and summing the per-entry hashes makes the result independent of map order.
        result = prime * result + type.toLowerCase().hashCode();
        result = prime * result + subtype.toLowerCase().hashCode();
        int paramsHash = 0;
        if( parameters != null ) {
            for( Map.Entry<String,String> entry : parameters.entrySet() ) {
                paramsHash += entry.getKey().toLowerCase().hashCode()
                        ^ (entry.getValue() == null ? 0 : entry.getValue().hashCode());
            }
        }
        result = prime * result + paramsHash;
        return result;
    }
}
