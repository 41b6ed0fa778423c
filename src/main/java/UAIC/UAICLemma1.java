/*
 * Tags tokens with a lemma and a part-of-speech letter. readBD parses a morphology file into the
 * static lemmas map, which links each word form to one POS character followed by its lemma.
 * process re-reads that file and then walks every Token annotation, creating a RichToken that
 * covers the same span. Tokens found in the map get their lemma and POS, while the rest keep their
 * own text with POS "N".
 */
package UAIC;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.uima.UimaContext;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.text.AnnotationIndex;
import org.apache.uima.jcas.JCas;
import org.apache.uima.resource.ResourceInitializationException;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Token;

public class UAICLemma1 extends JCasAnnotator_ImplBase {

	/**
	 * Shared by all instances and never cleared. A word form that appears again later in the file
	 * replaces the earlier entry.
	 */
	static HashMap  lemmas = new HashMap();
	private String morphFile = null;
		
    /**
     * {@inheritDoc}
     */
    @Override
    public void initialize(UimaContext aContext) throws ResourceInitializationException {
	super.initialize(aContext);
	// readBD opens this path, so it must be set before process runs.
	morphFile = (String) aContext.getConfigParameterValue("morphFile");
    }

    public void readBD() throws IOException {
	try (BufferedReader bd = new BufferedReader(new FileReader(morphFile))) {
	String line;
	    
	    while ((line = bd.readLine()) != null) {
		String lemma;
		String word;
		String pos;
		if (line.indexOf(" ") == -1) {
			// Single-chunk line: the lemma runs from two characters after the first colon up to
			// the last character, so "N:[cat]" yields "cat", stored as "Ncat".
			lemma = line.substring(line.indexOf(":") + 2, line.length() - 1);
			word = lemma;
			pos = line.substring(0, 1);

			lemmas.put(word, pos + lemma);
		} else {
			// Each further space-separated chunk skips three leading characters and drops its last
			// one: "V:[run] x:[runs]" maps "run" and "runs" to "Vrun". The POS comes from the
			// first chunk's first character. An empty line throws
			// StringIndexOutOfBoundsException.
			lemma = line.substring(line.indexOf(":") + 2, line.indexOf(" ") - 1);
			pos = line.substring(0, 1);
			line = line.substring(line.indexOf(" ") + 1);
			word = lemma;
			lemmas.put(word, pos + lemma);
			while (line.indexOf(" ") > -1) {
				word = line.substring(3, line.indexOf(" ") - 1);
				line = line.substring(line.indexOf(" ") + 1);
				lemmas.put(word, pos + lemma);
			}
			word = line.substring(3, line.length() - 1);
			lemmas.put(word, pos + lemma);
		}
	    }
	    
	}
    }

    
    
    public void process( JCas aJCas) throws AnalysisEngineProcessException {

    try {
        // The file is parsed again for every document, and the new entries are added to the
        // existing static map.
        readBD();
        FSIterator iterator;
        AnnotationIndex tokenIndex = aJCas.getAnnotationIndex(Token.type);
        ArrayList RichTokens = new ArrayList();
        iterator = tokenIndex.iterator();
        while (iterator.hasNext()) {
            Token token = (Token) iterator.next();
            RichToken annotation = new RichToken(aJCas);
            annotation.setBegin(token.getBegin());
            annotation.setEnd(token.getEnd());
            if (lemmas.containsKey(token.getCoveredText())) {
                String value = (String) lemmas.get(token.getCoveredText());
                // The stored value splits as POS plus lemma, so "Vrun" gives base "run" and POS
                // "V".
                annotation.setBase(value.substring(1));
                System.out.println(value);
                annotation.setPosString(value.substring(0, 1));
            } else {
                // Unknown forms keep their surface text as the base.
                annotation.setBase(token.getCoveredText());
                annotation.setPosString("N");
            }
            RichTokens.add(annotation);
        }

        // The new annotations are indexed only after the token iteration has finished.
        for (int i = 0; i < RichTokens.size(); i++) {
            RichToken annotation = (RichToken) RichTokens.get(i);
            annotation.addToIndexes();
        }
    } catch (IOException e) {
            throw new AnalysisEngineProcessException(e);
        }
	
    }
}
