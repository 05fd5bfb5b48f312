// Checks the factbases that the goal stored for this project.
import groovy.xml.XmlSlurper

def factbase = { id -> new XmlSlurper().parse(new File(basedir, ".cydevia-data/factbases/" + id + ".xml")) }
def value = { element, name -> element.property.find { it.@name == name }.@value.text() }

def suites = factbase("test-result").'**'.findAll { it.name() == 'structure' && it.@type == 'test-suite' }
assert suites.collect { value(it, 'name') }.sort() == ['example.MixedTest', 'example.PassingTest']
def cases = { suite -> suites.find { value(it, 'name') == suite }.structure.collect { value(it, 'name') }.sort() }
assert cases('example.MixedTest') == ['errs', 'fails', 'passes']
assert cases('example.PassingTest') == ['adds', 'concatenates']

def result = factbase("surefire-result").structure
def violations = result.violation.collectEntries { [(value(it, 'name')): value(it, 'violation type') + ' ' + value(it, 'suite-name')] }
assert violations == [fails: 'failure violation example.MixedTest', errs: 'error violation example.MixedTest']
def score = { rule -> result.value.find { it.@id == rule }.property.collectEntries { [(it.@name.text()): it.@value.text()] } }
assert score('surefire.test-ratio') == [hasTests: 'true', errorsCount: '1', failuresCount: '1', testsCount: '5']
assert score('surefire.tests-existence') == [hasTest: 'true']
