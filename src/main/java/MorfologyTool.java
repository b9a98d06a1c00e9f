/*
 * Builds a word-to-base-form lookup from an encoded dictionary file. convertDictionary reads the
 * file named by the system property slownik (with a fixed fallback path), undoes the alternating
 * XOR on each line and writes the result to dictionary.txt. Creating a MorfologyTool fills the
 * mapa field from dictionary.txt, and getConcept answers lookups from it, so dictionary.txt must
 * exist before an instance is made.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

/**
 * Klasa sprowadzajaca slowa do pojec
 */
public class MorfologyTool {

	private static void convertDictionary() throws IOException {
		FileReader fr = new FileReader(
				System.getProperty("slownik", "d:\\MyProjects\\Słowniki\\slownik_s.wyr"));
		BufferedReader br = new BufferedReader(fr);

		// slownik
		FileWriter fw = new FileWriter("dictionary.txt");
		BufferedWriter bw = new BufferedWriter(fw);

		String line;
		while ((line = br.readLine()) != null) {
			// Lines containing a period are dropped and never reach dictionary.txt.
			if(line.contains(".")) continue;
			// odkodowanie linii: znaki na przemian XOR 0x11 i XOR 0x3f
			char[] chars = line.toCharArray();
			String text = "";
			boolean evenPosition = true;
			for (char c : chars) {
				int x = c;
				char newChar;
				if (evenPosition)
					newChar = (char) (x ^ 0x11);
				else
					newChar = (char) (x ^ 0x3f);

				// The toggle makes characters at indexes 0, 2, 4 use the first mask and indexes 1,
				// 3, 5 use the second.
				evenPosition = !evenPosition;
				text += newChar;
			}

			bw.write(text);
			bw.newLine();

		}
		// Closing the buffered writer flushes it; without this, dictionary.txt could be incomplete
		// when it is read back.
		bw.close();
		fw.close();
		
		br.close();
		fr.close();
		
	}
	
	private HashMap<String, String> readDictionary() {
		FileReader fr = null;
		HashMap<String, String> mapa = new HashMap<String, String>();
		try {
			fr = new FileReader("dictionary.txt");
			BufferedReader br = new BufferedReader(fr);
			
			String line;
			while ((line = br.readLine()) != null) {
				// odkodowanie linii: znaki na przemian XOR 0x11 i XOR 0x3f
				char[] chars = line.toCharArray();
				String text = "";
				boolean evenPosition = true;
				for (char c : chars) {
					int x = c;
					char newChar;
					if (evenPosition)
						newChar = (char) (x ^ 0x11);
					else
						newChar = (char) (x ^ 0x3f);

					evenPosition = !evenPosition;
					text += newChar;
				}
				
				// rozbijanie lini na slowa
				String[] split = line.split(",");
				for(String s : split) {
					// Every comma-separated entry maps to the line's first entry, so
					// "dom,domu,domem" gives domu->dom, domem->dom and dom->dom; a word seen again
					// on a later line is overwritten.
					mapa.put(s, split[0]);
				}		
			}
			
			br.close();
			fr.close();
			
		} catch (FileNotFoundException e) {
			// If reading fails, the map stays empty or partial, so getConcept returns unmatched
			// words unchanged.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mapa;
	}
	
	/**
	 * Dla slowa zwraca jego pojecie (bazowa forma).
	 * @param word slowo
	 * @return bazowa forma slowa
	 */
	public String getConcept(String word) {
		if(mapa.containsKey(word)) {
			return mapa.get(word);
		}	
		else return word;
	}
	
	/**
	 * The field initializer runs on each construction, so every new instance reads dictionary.txt
	 * again.
	 */
	HashMap<String, String> mapa = this.readDictionary();
	
	public static void main(String[] args) throws IOException {
	 // Runs first so that dictionary.txt exists before the constructor reads it.
	 convertDictionary();
	 MorfologyTool mt = new MorfologyTool();
	 System.out.println(mt.mapa.size());
	 
	 String[] words = new String[] {"mapie", "słowem", "krajów", "obrządku", "politykom"};
	 
	 for(String word : words) {
		 String concept = mt.getConcept(word);
		 System.out.println(word + " -> " + concept);
	 }
	 
	}

}
