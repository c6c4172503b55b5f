/*
 * Builds an SWT results panel with a title, a selector of alternatives and a JFreeChart that plots
 * the chosen alternative as one point beside a line through the limiting-profile points. init
 * casts the model, loads its data with cargarDatos, lays out nested grid composites and records
 * the selector's initial choice before drawing the chart into the lower composite. Picking another
 * alternative, or an outside refresh, clears that composite, reloads the model data, redraws the
 * chart and then calls sendRefresh.
 */
package dradelia.method.flowsort.phase.result.ui;

import dradelia.entity.method.phase.ui.PhaseMethodUI;
import dradelia.entity.problemelement.entities.Alternative;
import dradelia.entity.problemelement.entities.ProblemElement;
import dradelia.entity.problemelement.ui.widget.ProblemElementSelector;
import dradelia.entity.problemelement.ui.widget.listener.IProblemElementChangedListener;
import dradelia.helper.html.table.HtmlTextTable;
import dradelia.method.flowsort.phase.result.FlowSortResult;
import dradelia.model.ui.service.UiService;

import java.awt.Color;
import java.util.Arrays;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.swt.ChartComposite;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class FlowSortResultUI extends PhaseMethodUI{

	@Inject
	IEclipseContext context;

	Composite rowTable;
	Composite rowMitadAbajo;
	HtmlTextTable table;
	ProblemElementSelector comboBox;
	Alternative alternativeSelected;
	FlowSortResult model ;
	String[]rowHeaderResult;
	
	@Override
	public void init() {
			
		// The cast throws ClassCastException if the phase model is not a FlowSortResult.
		model = (FlowSortResult) getModel();
		model.cargarDatos();
		
		Composite base = getBaseComposite();
		
		UiService.setGridData(base, 9, 9, true, true);
		UiService.setGridLayout(base,1);
		
		Composite row1 =  new Composite(base, SWT.NONE);
		UiService.setGridData(row1, 9, 9, true, false);
		UiService.setGridLayout(row1,1);
		
		Label titleLabel = new Label(row1, SWT.NONE);
		titleLabel.setText("PROMETHEE RESULT");
		UiService.setGridData(titleLabel, 9, 9, true, false);
		UiService.setFont(titleLabel,UiService.FONT_SECTION_TITLE);
		
		Composite row2 =  new Composite(base, SWT.NONE);
		UiService.setGridData(row2, 9, 9, true, false);
		UiService.setGridLayout(row2,1);

		
		Alternative [] alternatives = this.model.getAlternatives();
		comboBox = new ProblemElementSelector(row2, alternatives);
		
		comboBox.setListener(new IProblemElementChangedListener() {
			@Override
			public void problemElementChanged(ProblemElement pe) {
				alternativeSelected =((Alternative) pe);
				refreshUI();
				
			}		
		});
		
		
		rowTable =  new Composite(row2, SWT.NONE);
		UiService.setGridData(rowTable, 9, 9, true, true);
		UiService.setGridLayout(rowTable,1);
			
		rowMitadAbajo =  new Composite(base, SWT.NONE);
		UiService.setGridData(rowMitadAbajo, 9, 9, true, true);
		UiService.setGridLayout(rowMitadAbajo,1);
		
		
		// This must come before chartRender, because createDataset reads alternativeSelected and
		// the listener only fires on later changes.
		alternativeSelected = (Alternative) comboBox.getSelectedElement();
		
		chartRender(rowMitadAbajo);


		
	}
	
	
    /**
     * Builds the dataset from whatever alternativeSelected holds now and adds the chart as a new
     * child of row, sized to fill it.
     */
    void chartRender(Composite row) {
        XYDataset dataset = createDataset(alternativeSelected);
        JFreeChart chart =  createChart(dataset,Color.white);
        
        ChartComposite chartComposite = new ChartComposite(row,1,chart);
        UiService.setGridData(chartComposite, 9, 9, true, true);
    }
    
	
	/**
	 * valuesSTR is colHeader.length by rowHeader.length, so values is read as values[col][row] and
	 * must be at least that large; with 2 column and 3 row headers, values[1][2] = 0.5f becomes
	 * "0.5".
	 */
	public void tableRender(Composite base,float[][]values,String[]colHeader,String[]rowHeader) {

		String [][] valuesSTR=new String[colHeader.length][rowHeader.length];
		for(int i=0;i<valuesSTR.length;i++){
			for(int j=0;j<valuesSTR[i].length;j++){
				valuesSTR[i][j]=values[i][j]+"";
			}
		}		
		this.table = new HtmlTextTable(base, valuesSTR, rowHeader, colHeader);
		this.table.render();
		
	}
	
	@Override
	public void refreshUI() {
		// The old chart is disposed first so that each redraw replaces it rather than stacking
		// another chart in the one-column layout.
		Arrays.stream(rowMitadAbajo.getChildren()).forEach(k -> k.dispose() );
		this.model.cargarDatos();
		chartRender(rowMitadAbajo);
		// layout() is needed so the newly created ChartComposite gets sized and shown.
		rowMitadAbajo.layout();
		sendRefresh();
	}
    
    @Override
    public void refresh() {
        this.refreshUI();
    }
    
    
	@Override
	public boolean isForwardEnabled() {
		return true;
	}
    
    
    /**
     * Creates a dataset.
     * 
     * @return The dataset.
     */
    private XYDataset createDataset(Alternative alternative) {

        XYSeriesCollection dataset = new XYSeriesCollection();
        
		XYSeries profileSeries = new XYSeries("Perfiles límite");
		
	
		// The two arrays are paired by index, so negative must be at least as long as positive;
		// profile i becomes the point (positive[i], negative[i]).
		Float positive[] = model.getMatrixFlowPositive(alternative);
		Float negative[] = model.getMatrixFlowNegative(alternative);
		for(int i = 0 ; i < positive.length ; i++) {
			profileSeries.add(positive[i], negative[i]);
		}


        XYSeries alternativeSeries = new XYSeries("Alternativa");
                 
        // value[0] is the x coordinate and value[1] the y coordinate of the single alternative
        // point.
        float value[] = model.getValueAlternative(alternative);
        alternativeSeries.add(value[0], value[1]);
        
        // The order of addSeries fixes the series indices: the alternative is 0 and the profiles
        // are 1, which the renderer settings in createChart rely on.
        dataset.addSeries(alternativeSeries);
        dataset.addSeries(profileSeries);
        

        return dataset;

    }
    /**
     * Creates a chart.
     * 
     * @param dataset  the data for the chart.
     * 
     * @return A chart.
     */
    private JFreeChart createChart(XYDataset dataset, Color backgroundColor) {

        // create the chart...
        final JFreeChart chart = ChartFactory.createXYLineChart(
            "", 
            "Theta", 						// x axis label
            "Position", 										// y axis label
            dataset, 									// data
            PlotOrientation.VERTICAL, 
            true, 										// include legend
            false, 										// tooltips
            false 										// urls
            
            );
        
        
        // Only the outer chart background comes from the parameter; the plot area is always white.
        chart.setBackgroundPaint(backgroundColor);
        
        final XYPlot plot = chart.getXYPlot();
        plot.setBackgroundPaint(Color.white);
        plot.setDomainGridlinePaint(Color.black);
        plot.setRangeGridlinePaint(Color.black);
        
        
        XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer();
      
        plot.setRenderer(renderer);

        
        // Series 0 (the alternative) is drawn as a bare marker, while series 1 joins the profile
        // points with lines.
        renderer.setSeriesLinesVisible(0, false);
        renderer.setSeriesLinesVisible(1, true);
        
        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        // Standard tick units allow fractional steps, so small flow values still get labelled
        // ticks.
        rangeAxis.setStandardTickUnits(NumberAxis.createStandardTickUnits());
        
    return chart;

    }

}
