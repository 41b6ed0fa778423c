package UAIC;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.fit.factory.AnalysisEngineFactory;
import org.apache.uima.fit.factory.TypeSystemDescriptionFactory;
import org.apache.uima.fit.util.JCasUtil;
import org.apache.uima.jcas.JCas;
import org.ixnomex.shared.syntactic.RichToken;
import org.ixnomex.shared.syntactic.Token;

/** Runs UAICLemma1 on a text: args[0] is the dictionary file, args[1] the text. */
public class Example {

    public static void main(String[] args) throws Exception {
	AnalysisEngine engine = AnalysisEngineFactory.createEngine(UAICLemma1.class,
		TypeSystemDescriptionFactory.createTypeSystemDescription("org.ixnomex.shared.syntactic.TypeSystem"),
		"morphFile", args[0]);
	JCas jcas = engine.newJCas();
	jcas.setDocumentText(args[1]);
	// A tokenizer's part: one Token for each whitespace-separated run of characters.
	Matcher m = Pattern.compile("\\S+").matcher(args[1]);
	while (m.find()) {
	    new Token(jcas, m.start(), m.end()).addToIndexes();
	}
	engine.process(jcas);
	for (RichToken t : JCasUtil.select(jcas, RichToken.class)) {
	    System.out.println(t.getCoveredText() + "\t" + t.getBase() + "\t" + t.getPosString());
	}
    }
}
