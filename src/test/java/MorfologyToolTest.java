/*
 * Tests run MorfologyTool.main with the "slownik" property set to "slownik_s.wyr", then check the
 * dictionary.txt it writes and the "word -> concept" lines it prints to standard output.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Testy obu zadan: konwersji slownika i sprowadzania slow do pojec, przez main.
 */
public class MorfologyToolTest {

	@Before
	public void przygotuj() {
		// Deleting the file first keeps output left by an earlier test from passing the conversion
		// check.
		new File("dictionary.txt").delete();
		System.setProperty("slownik", "slownik_s.wyr");
	}

	@Test
	public void konwersjaZapisujeOdkodowaneHasla() throws Exception {
		MorfologyTool.main(new String[0]);
		List<String> linie = Files.readAllLines(Paths.get("dictionary.txt"));
		// pierwsza linia probki zawiera '.', wiec zostaje pominieta
		assertEquals(5, linie.size());
		assertEquals("słowo,słowa,słowu,słowem,słów", linie.get(1));
	}

	@Test
	public void mainPodajePojeciaSlow() throws Exception {
		ByteArrayOutputStream bufor = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured as UTF-8 so Polish letters such as "ą" compare correctly; the finally
		// block restores the real stream even if main throws.
		System.setOut(new PrintStream(bufor, true, "UTF-8"));
		try {
			MorfologyTool.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String wynik = bufor.toString("UTF-8");
		for (String s : new String[] {"mapie -> mapa", "słowem -> słowo", "krajów -> kraj", "obrządku -> obrządek", "politykom -> polityk"})
			assertTrue(wynik, wynik.contains(s));
		// A word with no known concept comes back unchanged.
		assertEquals("nieznane", new MorfologyTool().getConcept("nieznane"));
	}
}
