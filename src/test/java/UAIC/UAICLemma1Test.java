/*
 * Tests UAICLemma1 end to end through one helper, which builds the engine with a given dictionary
 * file, marks each space-separated word as a Token, runs the engine and renders every RichToken as
 * offsets, base and part of speech. One test compares that output for a short text; the other
 * expects an AnalysisEngineProcessException when the dictionary file does not exist.
 */
package UAIC;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.TypeSystemDescriptionFactory;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Token;
import org.junit.Test;

public class UAICLemma1Test {

    // Runs the engine on text with one Token per space-separated word; returns "begin end base pos" per RichToken.
    private static List<String> lemmatize(String morphFile, String text) throws Exception {
	AnalysisEngine engine = AnalysisEngineFactory.createEngine(UAICLemma1.class,
		TypeSystemDescriptionFactory.createTypeSystemDescription("org.ixnomex.shared.syntactic.TypeSystem"),
		"morphFile", morphFile);
	JCas jcas = engine.newJCas();
	jcas.setDocumentText(text);
	// Offsets assume single spaces: for "house ran zzyx" the spans are 0–5, 6–9 and 10–14, each
	// word advancing the start by its length plus one.
	int begin = 0;
	for (String word : text.split(" ")) {
	    new Token(jcas, begin, begin + word.length()).addToIndexes();
	    begin += word.length() + 1;
	}
	engine.process(jcas);
	List<String> out = new ArrayList<>();
	for (RichToken t : JCasUtil.select(jcas, RichToken.class)) {
	    out.add(t.getBegin() + " " + t.getEnd() + " " + t.getBase() + " " + t.getPosString());
	}
	return out;
    }

    @Test
    public void lemmatizesFromDictionary() throws Exception {
	// The last word is expected back unchanged as its own base, tagged N.
	assertEquals(List.of("0 5 house N", "6 9 run V", "10 14 zzyx N"),
		lemmatize("data/morph.txt", "house ran zzyx"));
    }

    @Test(expected = AnalysisEngineProcessException.class)
    public void missingDictionaryFailsTheDocument() throws Exception {
	lemmatize("data/no-such-file.txt", "quux blip");
    }
}
