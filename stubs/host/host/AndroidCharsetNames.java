// Host stand-in part: Android looks charsets up by name as ICU does, ignoring '-' and '_' (so "UTF_8"
// names UTF-8, as Tech's feed parser asks); the JVM that plays the host here does not. This provider
// gives the JVM that one rule. Registered in META-INF/services for the tests and the Launcher.
package host;

import java.nio.charset.Charset;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

public class AndroidCharsetNames extends CharsetProvider {

    @Override
    public Iterator<Charset> charsets() {
        return Collections.emptyIterator();
    }

    @Override
    public Charset charsetForName(String name) {
        String dashed = name.replace('_', '-');
        return dashed.equals(name) || !Charset.isSupported(dashed) ? null : Charset.forName(dashed);
    }
}
